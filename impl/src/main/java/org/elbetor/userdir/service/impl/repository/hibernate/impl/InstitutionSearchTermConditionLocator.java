/*
 * Maps the NAME and CODE institution search terms to IlikeSearchTermCondition instances on the
 * Institution properties "name" and "code".
 */
package org.elbetor.userdir.service.impl.repository.hibernate.impl;

import org.elbetor.commons.repository.ext.impl.SearchTermConditionLocator;
import org.elbetor.commons.repository.ext.impl.termconditions.IlikeSearchTermCondition;
import org.elbetor.userdir.type.InstitutionSearchTermType;

public class InstitutionSearchTermConditionLocator extends
		SearchTermConditionLocator<InstitutionSearchTermType> {

	/**
	 * The conditions are registered in the constructor, so a new locator already holds both terms.
	 */
	public InstitutionSearchTermConditionLocator(){
		super();
		this.add(InstitutionSearchTermType.NAME, new IlikeSearchTermCondition("name"));
		this.add(InstitutionSearchTermType.CODE, new IlikeSearchTermCondition("code"));
	}

}
