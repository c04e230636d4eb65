/*
 * Immutable, serializable request holding a query definition over institution search and sort
 * terms together with a page number. Equality and hashing cover both fields, so two requests match
 * only when page and query definition agree.
 */
package org.elbetor.userdir.web.actions.request;

import java.io.Serializable;

import org.elbetor.commons.type.QueryDef;
import org.elbetor.commons.web.wicket.director.IActionRequest;
import org.elbetor.userdir.type.InstitutionSearchTermType;
import org.elbetor.userdir.type.InstitutionSortTermType;

public class InstitutionSearchPageRequest implements IActionRequest, Serializable {

    private static final long serialVersionUID = 1L;

    private final QueryDef<InstitutionSearchTermType, InstitutionSortTermType> qryDef;

    private final int page;

    /**
     * Default request uses a fresh empty QueryDef and starts at page 1.
     */
    public InstitutionSearchPageRequest() {
        qryDef = new QueryDef<InstitutionSearchTermType, InstitutionSortTermType>();
        page = 1;
    }

    /**
     * Both arguments are kept as given, with no null or range check on page.
     */
    public InstitutionSearchPageRequest(QueryDef<InstitutionSearchTermType, InstitutionSortTermType> qryDef, int page) {
        this.qryDef = qryDef;
        this.page = page;
    }

    public QueryDef<InstitutionSearchTermType, InstitutionSortTermType> getQryDef() {
        return qryDef;
    }

    public int getPage() {
        return page;
    }

    /**
     * The page number is omitted here even though equality depends on it.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchPageRequest [qryDef=");
        sb.append(qryDef);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Folds page then qryDef into a 31-based hash; with page 2 and a null qryDef, (31*1+2)*31+0
     * gives 1023.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + page;
        result = prime * result + ((qryDef == null) ? 0 : qryDef.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        InstitutionSearchPageRequest other = (InstitutionSearchPageRequest) obj;
        if (page != other.page)
            return false;
        if (qryDef == null) {
            if (other.qryDef != null)
                return false;
        } else if (!qryDef.equals(other.qryDef))
            return false;
        return true;
    }
}
