// Stand-in for the sign-in framework's authority: a user's role name.
package es.aragon.auth.impl.spring;

public class AuthorityDTO {

	private final String username;
	private final String name;

	public AuthorityDTO(String username, String name) {
		this.username = username;
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public String getName() {
		return name;
	}
}
