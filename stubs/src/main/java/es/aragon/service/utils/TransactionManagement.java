// Stand-in for the service library's transaction check.
package es.aragon.service.utils;

import org.springframework.transaction.support.TransactionSynchronizationManager;

public class TransactionManagement {

	public static void assertTransactionIsActive() {
		if (!TransactionSynchronizationManager.isActualTransactionActive()) {
			throw new IllegalStateException("No active transaction");
		}
	}
}
