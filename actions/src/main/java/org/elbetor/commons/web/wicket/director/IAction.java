/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package org.elbetor.commons.web.wicket.director;

public interface IAction {
}
