// Plain stand-in for the sign-in framework's service: copies users and narrows their roles.
package es.aragon.auth;

public class AuthService {

	public AuthService factory() {
		return this;
	}

	public User newUser(User user) {
		return new User(user.username, user.getRoles());
	}

	public void switchUserToOrganization(User user, String organization) {
		user.getRoles().removeIf(role -> !role.getOrganization().equals(organization));
	}
}
