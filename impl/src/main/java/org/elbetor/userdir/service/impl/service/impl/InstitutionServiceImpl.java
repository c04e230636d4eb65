/*
 * Application service for institutions, built on the generic entity service base class. The
 * repository loads entities, the assembler turns them into DTOs, and AuthorityService supplies the
 * authorities that link users to an institution. Save and delete each require an active
 * transaction and run a check before handing off to the base class: code uniqueness for saves and
 * absence of linked authorities for deletes. Lookups by code or tenant id follow the same path
 * from repository to assembler to DTO list.
 */
package org.elbetor.userdir.service.impl.service.impl;

import es.aragon.auth.impl.spring.AuthorityDTO;
import es.aragon.auth.impl.spring.AuthorityService;
import es.aragon.service.utils.TransactionManagement;
import es.aragon.utils.Assert;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elbetor.commons.repository.ext.IEntityRepositoryExt;
import org.elbetor.commons.service.ext.impl.EntityServiceExtImpl;
import org.elbetor.userdir.service.InstitutionService;
import org.elbetor.userdir.service.impl.domain.Institution;
import org.elbetor.userdir.service.impl.repository.InstitutionRepository;
import org.elbetor.userdir.service.impl.service.assembler.InstitutionDTOAssembler;
import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;
import org.elbetor.userdir.service.impl.service.exception.InstitutionServiceException;
import org.elbetor.userdir.service.impl.service.exception.InstitutionServiceException.InstitutionServiceExceptionKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class InstitutionServiceImpl extends
		EntityServiceExtImpl<Institution, InstitutionDTO> implements
		InstitutionService {

	@Autowired
	private InstitutionRepository institutionRepository;

	@Autowired
	private InstitutionDTOAssembler institutionDTOAssembler;

    /**
     * Queried by organization id to find the authorities that tie users to an institution.
     */
    @Autowired
    private AuthorityService authorityService;

	@Override
	public Institution getNewEntity() {
		return new Institution();
	}

	@Override
	public IEntityRepositoryExt<Institution> getRepository() {
		return institutionRepository;
	}

	@Override
	public Institution mergeDTO(Institution entity, InstitutionDTO dto) {
		return institutionDTOAssembler.merge(entity, dto);
	}

	@Override
	public InstitutionDTO toDTO(Institution entity) {
		return institutionDTOAssembler.toDTO(entity);
	}

	public List<InstitutionDTO> toDTOList(Collection<Institution> entities) {
		return institutionDTOAssembler.toDTOList(entities);
	}

	public List<InstitutionDTO> getInstitutions() {
		return toDTOList(this.institutionRepository.findAll());
	}

	/**
	 * The code check runs before the base save, so a duplicate code is rejected before anything is
	 * written.
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED)
	public InstitutionDTO saveEntity(InstitutionDTO entityDTO) {
		TransactionManagement.assertTransactionIsActive();
		this.checkIfEntityCanBeSaved(entityDTO);
		return super.saveEntity(entityDTO);
	}

	/**
	 * A code clash blocks the save only when the DTO is new (null id) or a match has a different
	 * id. Example: saving id 5 with code A passes if the only match is id 5, but fails if id 7
	 * also has code A.
	 */
	private void checkIfEntityCanBeSaved(InstitutionDTO entityDTO) {
		List<InstitutionDTO> institutionsFoundByCode = this.findByCode(entityDTO.getCode());
		boolean institutionWasFound = institutionsFoundByCode.size() > 0;
		if (institutionWasFound) {
			if(idEntityIsNullOrListContainsOneDifferentId(entityDTO.getIdEntity(), institutionsFoundByCode)) {
				throw new InstitutionServiceException(
						InstitutionServiceExceptionKey.INSTITUTION_CANNOT_BE_SAVED);
			}
		}
	}

	private boolean idEntityIsNullOrListContainsOneDifferentId(Integer idEntity, List<InstitutionDTO> institutionsFoundByCode) {
		return (null==idEntity) || listContainsOneDifferentId(institutionsFoundByCode, idEntity);
	}

	/**
	 * Uses compareTo, so equal Integer values match even when they are separate objects.
	 */
	private boolean listContainsOneDifferentId(
			List<InstitutionDTO> institutionsFoundByCode, Integer idEntity) {
		for (InstitutionDTO institutionDTO : institutionsFoundByCode) {
			if (institutionDTO.getIdEntity().compareTo(idEntity) != 0){
				return true;
			}
		}
		return false;
	}

	/**
	 * Treats the tenant id as an institution code; zero matches or several matches give null
	 * rather than an arbitrary pick.
	 */
	public InstitutionDTO findByTenantId(String tenantId)  {
		Assert.argumentNotEmpty(tenantId, "tenantId");
		List<InstitutionDTO> list = findByCode(tenantId);
		return ((list.size() == 1) ? list.get(0) : null);
	}

	/**
	 * An empty code yields an empty list because the repository skips the query.
	 */
	public List<InstitutionDTO> findByCode(String code) {
		return this.toDTOList(this.institutionRepository.findByCode(code));
	}

	/**
	 * Same transaction rule as saveEntity: the linked-users check must pass before the base delete
	 * runs.
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED)
	public void deleteEntity(InstitutionDTO dto) {
		TransactionManagement.assertTransactionIsActive();
        this.checkDeletableEntity(dto);
		super.deleteEntity(dto);
	}

    /**
     * The lookup uses getIdinstitution converted to a string and is skipped when that value is
     * null; the base class check then runs.
     */
    @Override public void checkDeletableEntity (InstitutionDTO dto) {
        if ((null!=dto.getIdinstitution()) &&
             hasAssociatedUsers(dto.getIdinstitution().toString())) {
            throw new InstitutionServiceException(
                    InstitutionServiceExceptionKey.INSTITUTION_HAS_RELATED_USERS);
        }
        super.checkDeletableEntity (dto);
    }

    /**
     * Any authority returned for the organization id counts as an associated user.
     */
    public boolean hasAssociatedUsers(String idOrganization) {
        List<AuthorityDTO> institutionAuthorizations =
            authorityService.getEntitiesByOrganizationId(idOrganization);
        return institutionAuthorizations.size() > 0;
    }

    /**
     * Groups authority names by username into sets, so a role repeated for one user is kept once.
     * Example: (ann, ADMIN), (ann, USER), (bob, USER) gives ann -> {ADMIN, USER} and bob ->
     * {USER}.
     */
    public Map<String,Set<String>> findUserRolesByInstitutionId(String idOrganization) {
        Map<String,Set<String>> map = new HashMap<String,Set<String>>();
        List<AuthorityDTO> institutionAuthorizations = authorityService.getEntitiesByOrganizationId(idOrganization);
        for (AuthorityDTO authorization : institutionAuthorizations) {
            String username = authorization.getUsername();
            Set<String> rolesByUser = map.get(username);
            if (null==rolesByUser) {
                rolesByUser = new HashSet<String>();
                map.put(username, rolesByUser);
            }
            rolesByUser.add(authorization.getName());
        }
        return map;
    }

	/**
	 * Replaces the autowired repository, for example when wiring the service by hand.
	 */
	public void setInstitutionRepository(
			InstitutionRepository institutionRepository) {
		this.institutionRepository = institutionRepository;
	}

    public void setInstitutionDTOAssembler(InstitutionDTOAssembler institutionDTOAssembler) {
		this.institutionDTOAssembler = institutionDTOAssembler;
	}

}
