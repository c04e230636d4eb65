/*
 * Checks that search page requests compare by value: two requests built from equal queries on the
 * same page are equal and share a hash code, while a different page or a different search text
 * makes them unequal.
 */
package org.elbetor.userdir.web.actions.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.elbetor.commons.type.QueryDef;
import org.elbetor.userdir.type.InstitutionSearchTermType;
import org.elbetor.userdir.type.InstitutionSortTermType;
import org.junit.Test;

public class InstitutionSearchPageRequestTest {

    /**
     * A new QueryDef is built on every call, so the assertions pass only if equality compares
     * content rather than identity; the sort term is always CODE.
     */
    private static InstitutionSearchPageRequest request(String name, int page) {
        QueryDef<InstitutionSearchTermType, InstitutionSortTermType> qryDef = new QueryDef<>();
        qryDef.addSearchTerm(InstitutionSearchTermType.NAME, name);
        qryDef.setSortTerm(InstitutionSortTermType.CODE);
        return new InstitutionSearchPageRequest(qryDef, page);
    }

    @Test
    public void equalsTheSameSearchOnTheSamePage() {
        assertEquals(request("uni", 2), request("uni", 2));
        assertEquals(request("uni", 2).hashCode(), request("uni", 2).hashCode());
        assertNotEquals(request("uni", 2), request("uni", 1));
        assertNotEquals(request("uni", 2), request("hos", 2));
    }
}
