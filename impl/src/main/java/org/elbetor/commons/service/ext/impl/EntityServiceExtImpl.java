/*
 * Generic service that converts between DTOs and entities around a repository. Save and delete
 * first build a new entity and copy the DTO into it with mergeDTO, and results come back through
 * toDTO. Subclasses supply the entity factory, the repository and both conversions.
 */
package org.elbetor.commons.service.ext.impl;

import java.util.ArrayList;
import java.util.List;

import org.elbetor.commons.repository.ext.IEntityRepositoryExt;
import org.elbetor.commons.service.ext.IEntityServiceExt;
import org.elbetor.commons.type.QueryDef;

public abstract class EntityServiceExtImpl<E, D> implements IEntityServiceExt<D> {

	public abstract E getNewEntity();

	public abstract IEntityRepositoryExt<E> getRepository();

	public abstract E mergeDTO(E entity, D dto);

	public abstract D toDTO(E entity);

	public D saveEntity(D dto) {
		// The repository's result is converted, not the merged argument, so the returned DTO
		// carries the generated id.
		return toDTO(getRepository().save(mergeDTO(getNewEntity(), dto)));
	}

	public void deleteEntity(D dto) {
		// A new entity filled from the DTO is deleted, so the DTO must carry the id of the row to
		// remove.
		getRepository().delete(mergeDTO(getNewEntity(), dto));
	}

	/**
	 * Subclasses refuse a deletion here; the base has no rule of its own.
	 */
	public void checkDeletableEntity(D dto) {
	}

	public List<D> findByQueryDef(QueryDef<?, ?> qryDef, int page, int pageSize) {
		List<D> dtos = new ArrayList<D>();
		for (E entity : getRepository().findByQueryDef(qryDef, page, pageSize)) {
			dtos.add(toDTO(entity));
		}
		return dtos;
	}
}
