package org.elbetor.commons.service.ext;

import java.util.List;

import org.elbetor.commons.type.QueryDef;

public interface IEntityServiceExt<D> {

	D saveEntity(D dto);

	void deleteEntity(D dto);

	/**
	 * One page of the entities that match the query, pages counted from 1.
	 */
	List<D> findByQueryDef(QueryDef<?, ?> qryDef, int page, int pageSize);
}
