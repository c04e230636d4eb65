/*
 * Defines two constants, CODE and NAME, naming the sort term kinds available.
 */
package org.elbetor.userdir.type;

import java.io.Serializable;

public enum InstitutionSortTermType implements Serializable {
	CODE,NAME;
}
