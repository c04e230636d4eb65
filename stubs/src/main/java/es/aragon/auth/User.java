// Stand-in for the sign-in framework's user: a username and its roles.
package es.aragon.auth;

import java.util.ArrayList;
import java.util.List;

public class User {

	final String username;
	private final List<Role> roles;

	public User(String username, List<Role> roles) {
		this.username = username;
		this.roles = new ArrayList<Role>(roles);
	}

	public List<Role> getRoles() {
		return roles;
	}
}
