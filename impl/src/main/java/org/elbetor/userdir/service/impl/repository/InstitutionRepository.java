/*
 * Declares the persistence contract for Institution entities, adding a lookup by code to the base
 * repository operations.
 */
package org.elbetor.userdir.service.impl.repository;

import java.util.List;

import org.elbetor.commons.repository.ext.IEntityRepositoryExt;
import org.elbetor.userdir.service.impl.domain.Institution;

public interface InstitutionRepository extends IEntityRepositoryExt<Institution> {

	public List<Institution> findByCode(String code);

}
