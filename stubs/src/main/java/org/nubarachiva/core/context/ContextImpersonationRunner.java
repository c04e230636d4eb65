// Plain stand-in for the platform's context switch: the current user and tenant of this thread.
package org.nubarachiva.core.context;

import java.util.function.Supplier;

import es.aragon.auth.User;

public class ContextImpersonationRunner {

	private static final ThreadLocal<User> currentUser = new ThreadLocal<User>();
	private static final ThreadLocal<String> currentTenant = new ThreadLocal<String>();

	public <T> T runAs(User user, String tenantId, Supplier<T> work) {
		User previousUser = currentUser.get();
		String previousTenant = currentTenant.get();
		currentUser.set(user);
		currentTenant.set(tenantId);
		try {
			return work.get();
		} finally {
			currentUser.set(previousUser);
			currentTenant.set(previousTenant);
		}
	}

	public User getCurrentUser() {
		return currentUser.get();
	}

	public String getCurrentTenant() {
		return currentTenant.get();
	}
}
