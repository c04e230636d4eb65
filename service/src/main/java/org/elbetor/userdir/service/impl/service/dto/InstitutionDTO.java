/*
 * Serializable carrier for an institution. Code and name are fixed at construction, while the id
 * stays null until it is set, as the DTO returned by a save is.
 */
package org.elbetor.userdir.service.impl.service.dto;

import java.io.Serializable;

public class InstitutionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer idEntity;

    private final String code;

    private final String name;

    public InstitutionDTO(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getIdEntity() {
        return idEntity;
    }

    public void setIdEntity(Integer idEntity) {
        this.idEntity = idEntity;
    }

    /**
     * The institution's id, the same value as getIdEntity().
     */
    public Integer getIdinstitution() {
        return idEntity;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        // Printed by the example and shown in test failures; an unsaved DTO shows
        // idinstitution=null.
        return "InstitutionDTO [idinstitution=" + idEntity + ", code=" + code + ", name=" + name + "]";
    }
}
