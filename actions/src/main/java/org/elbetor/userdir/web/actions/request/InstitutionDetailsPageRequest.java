/*
 * Request object pairing an institution entity id and form mode, both held by the inherited base
 * class, with an InstitutionSearchPageRequest kept alongside them.
 */
package org.elbetor.userdir.web.actions.request;

import es.aragon.web.wicket.template.FormMode;

import java.io.Serializable;

import org.elbetor.commons.web.wicket.director.impl.AbstractEntityActionRequest;

public class InstitutionDetailsPageRequest extends AbstractEntityActionRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as passed, with no null check.
     */
    private final InstitutionSearchPageRequest searchPageRequest;

    public InstitutionDetailsPageRequest(Integer idEntity, FormMode formMode, InstitutionSearchPageRequest searchPageRequest) {
        super(idEntity, formMode);
        this.searchPageRequest = searchPageRequest;
    }

    public InstitutionSearchPageRequest getSearchPageRequest() {
        return searchPageRequest;
    }

    /**
     * Prints only the id and form mode under an InstitutionsActionRequest label and leaves out the
     * search page request.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstitutionsActionRequest [idEntity=");
        sb.append(getIdEntity());
        sb.append(" ,formMode=");
        sb.append(getFormMode());
        sb.append("]");
        return sb.toString();
    }
}
