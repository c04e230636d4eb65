// Stand-in for the service library's exception: the resource key is its message.
package es.aragon.service;

public class ServiceException extends RuntimeException {

	public ServiceException(String resourceKey, Object... parameters) {
		super(resourceKey);
	}

	public ServiceException(String resourceKey, Throwable cause, Object... parameters) {
		super(resourceKey, cause);
	}
}
