/*
 * Tests the institution service. Before each test a new Spring context is started from
 * userdir-context.xml, and it is closed afterwards. Helpers save institutions through the service,
 * insert authority rows with plain JDBC, and compare results as comma-joined names or codes. The
 * cases cover ordering, saving and refusing taken codes, exact code and tenant lookups, user roles
 * per institution, deletion only when no users are linked, and sorted searches one page at a time.
 */
package org.elbetor.userdir.service.impl.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.elbetor.commons.type.QueryDef;
import org.elbetor.userdir.service.InstitutionService;
import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;
import org.elbetor.userdir.service.impl.service.exception.InstitutionServiceException;
import org.elbetor.userdir.service.impl.service.exception.InstitutionServiceException.InstitutionServiceExceptionKey;
import org.elbetor.userdir.type.InstitutionSearchTermType;
import org.elbetor.userdir.type.InstitutionSortTermType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class InstitutionServiceTest {

	private ClassPathXmlApplicationContext context;

	private InstitutionService service;

	@Before
	public void startContext() {
		context = new ClassPathXmlApplicationContext("userdir-context.xml");
		service = context.getBean(InstitutionService.class);
	}

	@After
	public void closeContext() {
		context.close();
	}

	/**
	 * A null id saves a new institution; a non-null id targets the existing row with that id.
	 */
	private InstitutionDTO save(String code, String name, Integer id) {
		InstitutionDTO dto = new InstitutionDTO(code, name);
		dto.setIdEntity(id);
		return service.saveEntity(dto);
	}

	/**
	 * Writes straight to the authority table, bypassing the service. The organization column holds
	 * the institution id as text, the form the service's user lookups take.
	 */
	private void addAuthority(String username, String role, InstitutionDTO institution) {
		new JdbcTemplate(context.getBean(DataSource.class)).update(
				"insert into authority (username, name, organization) values (?, ?, ?)",
				username, role, institution.getIdinstitution().toString());
	}

	/**
	 * Passes only if the call throws InstitutionServiceException carrying exactly this key.
	 */
	private void assertRefused(InstitutionServiceExceptionKey key, ThrowingRunnable call) {
		assertEquals(key, assertThrows(InstitutionServiceException.class, call).getInstitutionServiceExceptionEnum());
	}

	private String names() {
		return service.getInstitutions().stream().map(InstitutionDTO::getName).collect(Collectors.joining(","));
	}

	private String codes(List<InstitutionDTO> institutions) {
		return institutions.stream().map(InstitutionDTO::getCode).collect(Collectors.joining(","));
	}

	@Test
	public void listsInstitutionsByName() {
		save("ZGZ", "Zaragoza", null);
		save("HUE", "Huesca", null);
		save("TER", "Teruel", null);
		// They were saved as Zaragoza, Huesca, Teruel yet are listed alphabetically, so the list
		// is sorted by name, not by insertion order.
		assertEquals("Huesca,Teruel,Zaragoza", names());
	}

	@Test
	public void savesUpdatesAndRefusesTakenCodes() {
		InstitutionDTO saved = save("UZ", "Universidad", null);
		assertNotNull(saved.getIdEntity());
		// The same code with the saved id is an update, not a duplicate: one row remains, with the
		// new name.
		save("UZ", "Universidad de Zaragoza", saved.getIdEntity());
		assertEquals("Universidad de Zaragoza", names());

		// A new row with a code already in use is refused.
		assertRefused(InstitutionServiceExceptionKey.INSTITUTION_CANNOT_BE_SAVED, () -> save("UZ", "Otra", null));
		InstitutionDTO other = save("HU", "Huesca", null);
		// Changing another row to a taken code is refused too, and neither refusal alters the
		// stored rows.
		assertRefused(InstitutionServiceExceptionKey.INSTITUTION_CANNOT_BE_SAVED,
				() -> save("UZ", "Huesca", other.getIdEntity()));
		assertEquals("Huesca,Universidad de Zaragoza", names());

		// A service created with new, outside the Spring context, must throw IllegalStateException
		// on save.
		assertThrows(IllegalStateException.class, () -> new InstitutionServiceImpl().saveEntity(other));
	}

	@Test
	public void findsByExactCode() {
		save("UZ", "Universidad", null);
		save("uz", "Otra", null);
		// Matching is exact and case-sensitive: UZ finds only its own row and not uz, and a prefix
		// or an empty code finds nothing.
		assertEquals("Universidad", service.findByCode("UZ").get(0).getName());
		assertEquals(1, service.findByCode("UZ").size());
		assertTrue(service.findByCode("U").isEmpty());
		assertTrue(service.findByCode("").isEmpty());
	}

	@Test
	public void findsByTenantId() {
		save("UZ", "Universidad", null);
		assertEquals("Universidad", service.findByTenantId("UZ").getName());
		// An unknown tenant gives null, while an empty tenant id is rejected with
		// IllegalArgumentException.
		assertNull(service.findByTenantId("XX"));
		assertThrows(IllegalArgumentException.class, () -> service.findByTenantId(""));
	}

	@Test
	public void readsUsersAndRolesOfAnInstitution() {
		InstitutionDTO institution = save("UZ", "Universidad", null);
		InstitutionDTO other = save("HU", "Huesca", null);
		addAuthority("ana", "ADMIN", institution);
		addAuthority("ana", "USER", institution);
		addAuthority("luis", "USER", institution);
		addAuthority("eva", "ADMIN", other);
		// The institution id as text is the key for the user queries, matching the organization
		// values written by addAuthority.
		String id = institution.getIdinstitution().toString();
		assertTrue(service.hasAssociatedUsers(id));
		Map<String, Set<String>> roles = service.findUserRolesByInstitutionId(id);
		// Roles are grouped by username for this institution only; eva belongs to the other
		// institution and is left out.
		assertEquals(Map.of("ana", Set.of("ADMIN", "USER"), "luis", Set.of("USER")), roles);
		assertFalse(service.hasAssociatedUsers(save("TE", "Teruel", null).getIdinstitution().toString()));
	}

	@Test
	public void deletesOnlyInstitutionsWithoutUsers() {
		InstitutionDTO institution = save("UZ", "Universidad", null);
		InstitutionDTO other = save("HU", "Huesca", null);
		addAuthority("eva", "ADMIN", other);
		// UZ has no authority rows, so it is deleted; HU has eva, so it is refused, leaving only
		// Huesca.
		service.deleteEntity(institution);
		assertRefused(InstitutionServiceExceptionKey.INSTITUTION_HAS_RELATED_USERS, () -> service.deleteEntity(other));
		assertEquals("Huesca", names());
	}

	@Test
	public void searchesSortedAPageAtATime() {
		save("C", "Universidad Abierta", null);
		save("A", "universidad de Zaragoza", null);
		save("B", "UNIVERSIDAD San Jorge", null);
		save("D", "Hospital", null);
		QueryDef<InstitutionSearchTermType, InstitutionSortTermType> qryDef = new QueryDef<>();
		qryDef.addSearchTerm(InstitutionSearchTermType.NAME, "sidad");
		// The text sidad matches three names in any case and leaves out Hospital. With no sort
		// term the hits come by name, and B,C,A shows upper case sorting before lower case.
		assertEquals("B,C,A", codes(service.findByQueryDef(qryDef, 1, 10)));
		qryDef.setSortTerm(InstitutionSortTermType.CODE);
		// Sorting by CODE puts the same three hits in order A,B,C.
		assertEquals("A,B,C", codes(service.findByQueryDef(qryDef, 1, 10)));
		// Page 2 with size 1 skips one row and returns the second hit, B.
		assertEquals("B", codes(service.findByQueryDef(qryDef, 2, 1)));
		qryDef.addSearchTerm(InstitutionSearchTermType.CODE, "c");
		// The second term is joined with AND, so only the hit whose code contains c in any case
		// remains: C.
		assertEquals("C", codes(service.findByQueryDef(qryDef, 1, 10)));
	}
}
