/*
 * Service exception whose message is chosen by an InstitutionServiceExceptionKey. Each constructor
 * passes the key's resource key, the optional cause and any parameters to ServiceException, and
 * keeps the key so callers can tell which rule failed.
 */
package org.elbetor.userdir.service.impl.service.exception;

import es.aragon.service.ServiceException;

public class InstitutionServiceException extends ServiceException {


	public enum InstitutionServiceExceptionKey {

		/**
		 * Thrown by the institution service when another institution already has the code being
		 * saved; INSTITUTION_HAS_RELATED_USERS is thrown when a delete finds authorities linked to
		 * the institution.
		 */
		INSTITUTION_CANNOT_BE_SAVED("InstitutionService.CannotBeSaved",
				"No se puede guardar. Ya existe una institución con el mismo código."),
		INSTITUTION_HAS_RELATED_USERS("InstitutionService.HasRelatedUsers",
				"No se puede borrar la institución. Tiene actualmente usuarios vinculados.");

		private final String resourceKey;

		private InstitutionServiceExceptionKey(String resourceKey,
				String defaultMessage) {
			this.resourceKey = resourceKey;
		}

    	public String getResourceKey(){
    		return resourceKey;
    	}
	}

	private static final long serialVersionUID = -217425310056592595L;

	/**
	 * The key the exception was built with, read back through getInstitutionServiceExceptionEnum.
	 */
	private final InstitutionServiceExceptionKey institutionServiceExceptionEnum;

	public InstitutionServiceException(
			InstitutionServiceExceptionKey institutionServiceExceptionEnum, Object... parameters) {
		super(institutionServiceExceptionEnum.getResourceKey(), parameters);
		this.institutionServiceExceptionEnum = institutionServiceExceptionEnum;

	}

	public InstitutionServiceException(
			InstitutionServiceExceptionKey institutionServiceExceptionEnum, Throwable cause,	Object... parameters) {
		super(institutionServiceExceptionEnum.getResourceKey(), cause, parameters);
		this.institutionServiceExceptionEnum = institutionServiceExceptionEnum;

	}

	public InstitutionServiceExceptionKey getInstitutionServiceExceptionEnum() {
		return institutionServiceExceptionEnum;
	}

}
