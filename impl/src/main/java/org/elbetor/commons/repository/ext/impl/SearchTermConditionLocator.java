/*
 * Maps each search term type to the condition that turns its text into a criterion. The repository
 * looks one up per term, and a type added twice keeps the condition added last.
 */
package org.elbetor.commons.repository.ext.impl;

import java.util.HashMap;
import java.util.Map;

import org.elbetor.commons.repository.ext.impl.termconditions.ISearchTermCondition;

/**
 * The condition that each search term type adds to a search.
 */
public class SearchTermConditionLocator<T> {

	private final Map<T, ISearchTermCondition> conditions = new HashMap<T, ISearchTermCondition>();

	public void add(T searchTermType, ISearchTermCondition condition) {
		conditions.put(searchTermType, condition);
	}

	/**
	 * Takes Object so the repository can pass its wildcard keys; a type that was never added gives
	 * null.
	 */
	public ISearchTermCondition get(Object searchTermType) {
		return conditions.get(searchTermType);
	}
}
