package org.elbetor.commons.repository.ext;

import java.util.List;

import org.elbetor.commons.type.QueryDef;

/**
 * Each implementation persists a single entity type E.
 */
public interface IEntityRepositoryExt<E> {

	List<E> findAll();

	/**
	 * Returns the saved entity, which holds the generated id of a new one.
	 */
	E save(E entity);

	void delete(E entity);

	/**
	 * One page of the entities that match every search term of the query, pages counted from 1.
	 */
	List<E> findByQueryDef(QueryDef<?, ?> qryDef, int page, int pageSize);
}
