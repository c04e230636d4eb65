/*
 * Enumerates two actions, showing and editing institutions, as IAction values.
 */
package org.elbetor.userdir.web.actions;

import org.elbetor.commons.web.wicket.director.IAction;

public enum InstitutionAction implements IAction {
    SHOW_INSTITUTIONS, EDIT_INSTITUTIONS;
}
