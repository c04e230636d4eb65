/*
 * Declares institution lookups on top of the generic entity service for InstitutionDTO: a full
 * listing, lookups by code and tenant id, an associated-users check, and a per-institution map of
 * string sets.
 */
package org.elbetor.userdir.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elbetor.commons.service.ext.IEntityServiceExt;
import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;

public interface InstitutionService extends IEntityServiceExt<InstitutionDTO> {

	List<InstitutionDTO> getInstitutions();

	boolean hasAssociatedUsers(String idinstitution);

	Map<String, Set<String>> findUserRolesByInstitutionId(String institutionId);

	/**
	 * Lookup by code yields a list, whereas lookup by tenant id yields a single DTO.
	 */
	List<InstitutionDTO> findByCode(String code);

	InstitutionDTO findByTenantId(String tenantId);
}
