/*
 * Walks through the institution module using the Spring context loaded from userdir-context.xml.
 * It saves three institutions, shows a duplicate code being refused, lists them and looks one up,
 * pages through a name search, builds a details request that keeps the search to return to, runs
 * code as a user switched to one institution, and deletes one. Try-with-resources closes the
 * context when main ends, even after an exception.
 */
package org.elbetor.userdir.example;

import es.aragon.auth.AuthService;
import es.aragon.auth.Role;
import es.aragon.auth.User;
import es.aragon.web.wicket.template.FormMode;

import java.util.List;

import org.elbetor.commons.type.QueryDef;
import org.elbetor.userdir.service.ContextInstitutionImpersonation;
import org.elbetor.userdir.service.InstitutionService;
import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;
import org.elbetor.userdir.service.impl.service.exception.InstitutionServiceException;
import org.elbetor.userdir.type.InstitutionSearchTermType;
import org.elbetor.userdir.type.InstitutionSortTermType;
import org.elbetor.userdir.web.actions.request.InstitutionDetailsPageRequest;
import org.elbetor.userdir.web.actions.request.InstitutionSearchPageRequest;
import org.nubarachiva.core.context.ContextImpersonationRunner;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the Spring context and calls the institution service and the page requests.
 */
public class InstitutionExample {

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("userdir-context.xml")) {
			InstitutionService service = context.getBean(InstitutionService.class);
			// Save returns the DTO with its generated id; the ids of zaragoza and hospital are
			// needed below for the roles and for the deletion.
			InstitutionDTO zaragoza = service.saveEntity(new InstitutionDTO("UZ", "Universidad de Zaragoza"));
			service.saveEntity(new InstitutionDTO("USJ", "Universidad San Jorge"));
			InstitutionDTO hospital = service.saveEntity(new InstitutionDTO("HMS", "Hospital Miguel Servet"));
			try {
				// The code UZ is already taken, so saveEntity throws InstitutionServiceException;
				// the catch lets the run continue.
				service.saveEntity(new InstitutionDTO("UZ", "Otra"));
			} catch (InstitutionServiceException e) {
				System.out.println("Duplicate code UZ refused: " + e.getMessage());
			}
			System.out.println("Institutions: " + service.getInstitutions());
			System.out.println("Tenant UZ: " + service.findByTenantId("UZ"));

			QueryDef<InstitutionSearchTermType, InstitutionSortTermType> qryDef = new QueryDef<>();
			qryDef.addSearchTerm(InstitutionSearchTermType.NAME, "universidad");
			qryDef.setSortTerm(InstitutionSortTermType.CODE);
			// The name text matches both universities. Sorted by code, USJ comes before UZ because
			// S sorts before Z, so page 1 of size 10 gives USJ then UZ.
			InstitutionSearchPageRequest search = new InstitutionSearchPageRequest(qryDef, 1);
			List<InstitutionDTO> hits = service.findByQueryDef(search.getQryDef(), search.getPage(), 10);
			System.out.println(search + ", page " + search.getPage() + ": " + hits);

			// The details page opens the first hit, USJ. get(0) would throw
			// IndexOutOfBoundsException if the search found nothing.
			InstitutionDetailsPageRequest details = new InstitutionDetailsPageRequest(hits.get(0).getIdEntity(), FormMode.EDIT, search);
			// The details request carries the search it came from, so going back re-runs the same
			// query on the same page.
			InstitutionSearchPageRequest back = details.getSearchPageRequest();
			System.out.println(details + ", back to page " + back.getPage() + ": "
					+ service.findByQueryDef(back.getQryDef(), back.getPage(), 10));

			ContextImpersonationRunner runner = new ContextImpersonationRunner();
			// Each role names an institution by its id as text: ana is ADMIN at zaragoza and USER
			// at hospital.
			User ana = new User("ana", List.of(new Role("ADMIN", zaragoza.getIdinstitution().toString()),
					new Role("USER", hospital.getIdinstitution().toString())));
			// impersonate() reads the tenant and user that the runner holds while runAs is in
			// progress. By the impersonation test, the tenant is the institution code UZ, and only
			// the ADMIN role for zaragoza's id remains.
			System.out.println("Impersonation: " + new ContextInstitutionImpersonation<String>(runner, new AuthService()) {
				public String impersonate() {
					return "tenant " + runner.getCurrentTenant() + ", roles " + runner.getCurrentUser().getRoles();
				}
			}.runAs(ana, zaragoza));

			// The roles given to ana exist only in the User object, not in the authority table,
			// which the service test shows deleteEntity checking.
			service.deleteEntity(hospital);
			System.out.println("After deleting HMS: " + service.getInstitutions());
		}
	}
}
