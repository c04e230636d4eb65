/*
 * Builds, for one fixed property, a case-insensitive contains restriction from the text it is
 * given.
 */
package org.elbetor.commons.repository.ext.impl.termconditions;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

/**
 * Case-insensitive match of the text anywhere in the property.
 */
public class IlikeSearchTermCondition implements ISearchTermCondition {

	private final String property;

	public IlikeSearchTermCondition(String property) {
		this.property = property;
	}

	public Criterion getCriterion(String text) {
		// MatchMode.ANYWHERE puts % on both sides, so sidad matches both Universidad Abierta and
		// UNIVERSIDAD San Jorge.
		return Restrictions.ilike(property, text, MatchMode.ANYWHERE);
	}
}
