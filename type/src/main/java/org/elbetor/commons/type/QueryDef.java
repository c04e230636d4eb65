/*
 * Holds the text for each search term type and one optional sort term. Equality and the hash cover
 * both, so queries with the same terms and the same sort compare equal wherever they are compared
 * or used as keys.
 */
package org.elbetor.commons.type;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A search: the text of each search term, keyed by its type in the order added, and one sort term.
 */
public class QueryDef<S, O> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LinkedHashMap<S, String> searchTerms = new LinkedHashMap<S, String>();

	private O sortTerm;

	public void addSearchTerm(S searchTermType, String text) {
		// Adding a type again replaces its text and keeps its first position in iteration order.
		searchTerms.put(searchTermType, text);
	}

	public Map<S, String> getSearchTerms() {
		// Returns the live map, so a caller's changes alter this query and its hash.
		return searchTerms;
	}

	public O getSortTerm() {
		return sortTerm;
	}

	public void setSortTerm(O sortTerm) {
		this.sortTerm = sortTerm;
	}

	@Override
	public int hashCode() {
		return Objects.hash(searchTerms, sortTerm);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		QueryDef<?, ?> other = (QueryDef<?, ?>) obj;
		// Map equality ignores insertion order, so terms added in a different order still compare
		// equal.
		return searchTerms.equals(other.searchTerms) && Objects.equals(sortTerm, other.sortTerm);
	}

	public String toString() {
		return "QueryDef [searchTerms=" + searchTerms + ", sortTerm=" + sortTerm + "]";
	}
}
