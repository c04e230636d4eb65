/*
 * Holds an entity id and a form mode for one request, fixed in the constructor and read back
 * through getters. Both field types serialize, so a request can be stored along with whatever
 * object holds it.
 */
package org.elbetor.commons.web.wicket.director.impl;

import es.aragon.web.wicket.template.FormMode;

import java.io.Serializable;

import org.elbetor.commons.web.wicket.director.IActionRequest;

/**
 * Request for one entity, by its id, in a form mode.
 */
public abstract class AbstractEntityActionRequest implements IActionRequest, Serializable {

    private static final long serialVersionUID = 1L;

    private final Integer idEntity;

    private final FormMode formMode;

    /**
     * No check is made, so a null id or null mode is kept as given.
     */
    public AbstractEntityActionRequest(Integer idEntity, FormMode formMode) {
        this.idEntity = idEntity;
        this.formMode = formMode;
    }

    public Integer getIdEntity() {
        return idEntity;
    }

    public FormMode getFormMode() {
        return formMode;
    }
}
