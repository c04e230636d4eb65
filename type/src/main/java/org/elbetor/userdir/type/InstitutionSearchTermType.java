/*
 * Defines two constants, CODE and NAME, naming the search term kinds available.
 */
package org.elbetor.userdir.type;

import java.io.Serializable;

public enum InstitutionSearchTermType implements Serializable {
	CODE,NAME;
}
