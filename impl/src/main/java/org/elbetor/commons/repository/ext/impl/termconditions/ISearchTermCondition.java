/*
 * Turns a search term's text into one Hibernate criterion.
 */
package org.elbetor.commons.repository.ext.impl.termconditions;

import org.hibernate.criterion.Criterion;

public interface ISearchTermCondition {

	Criterion getCriterion(String text);
}
