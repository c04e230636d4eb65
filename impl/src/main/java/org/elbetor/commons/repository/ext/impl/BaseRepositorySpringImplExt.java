/*
 * Generic Hibernate repository. Subclasses name the mapped class and the default sort property,
 * and every query starts from criteria on that class. findByQueryDef turns each search term into a
 * criterion through the injected locator, joins the criteria with AND, sorts ascending and returns
 * one page. save merges and delete removes through the HibernateTemplate of HibernateDaoSupport,
 * so a SessionFactory must be set first.
 */
package org.elbetor.commons.repository.ext.impl;

import java.util.List;
import java.util.Map;

import org.elbetor.commons.repository.ext.IEntityRepositoryExt;
import org.elbetor.commons.type.QueryDef;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public abstract class BaseRepositorySpringImplExt<E> extends HibernateDaoSupport implements
		IEntityRepositoryExt<E> {

	/**
	 * Set through the setter. findByQueryDef looks up a condition here for each search term, so
	 * any query with terms needs this set and a condition registered for each term type.
	 */
	private SearchTermConditionLocator<?> searchTermConditionLocator;

	public abstract Class<E> getPersistedClass();

	public abstract String getDefaultOrderBy();

	protected DetachedCriteria prepareCriteria() {
		return DetachedCriteria.forClass(getPersistedClass());
	}

	@SuppressWarnings("unchecked")
	protected List<E> findByCriteria(DetachedCriteria criteria) {
		return (List<E>) getHibernateTemplate().findByCriteria(criteria);
	}

	public List<E> findAll() {
		return findByCriteria(prepareCriteria().addOrder(Order.asc(getDefaultOrderBy())));
	}

	public E save(E entity) {
		// merge returns a managed copy, so callers must use the returned entity, which holds the
		// generated id of a new row, not the argument they passed.
		return getHibernateTemplate().merge(entity);
	}

	public void delete(E entity) {
		getHibernateTemplate().delete(entity);
	}

	/**
	 * Ordered by the sort term's property, the constant's name in lower case, or by
	 * getDefaultOrderBy() when the query has no sort term.
	 */
	@SuppressWarnings("unchecked")
	public List<E> findByQueryDef(QueryDef<?, ?> qryDef, int page, int pageSize) {
		DetachedCriteria criteria = prepareCriteria();
		for (Map.Entry<?, String> searchTerm : qryDef.getSearchTerms().entrySet()) {
			criteria.add(searchTermConditionLocator.get(searchTerm.getKey()).getCriterion(searchTerm.getValue()));
		}
		// The cast accepts only enum sort terms. For example, InstitutionSortTermType.CODE becomes
		// the property code.
		Enum<?> sortTerm = (Enum<?>) qryDef.getSortTerm();
		criteria.addOrder(Order.asc(sortTerm == null ? getDefaultOrderBy() : sortTerm.name().toLowerCase()));
		// Pages count from 1, and the first row is (page - 1) * pageSize; page 2 with size 1 skips
		// one row and returns the second.
		return (List<E>) getHibernateTemplate().findByCriteria(criteria, (page - 1) * pageSize, pageSize);
	}

	public void setSearchTermConditionLocator(SearchTermConditionLocator<?> searchTermConditionLocator) {
		this.searchTermConditionLocator = searchTermConditionLocator;
	}
}
