// Stand-in for the sign-in framework's role: a role name within an organization.
package es.aragon.auth;

public class Role {

	private final String name;
	private final String organization;

	public Role(String name, String organization) {
		this.name = name;
		this.organization = organization;
	}

	public String getOrganization() {
		return organization;
	}

	public String toString() {
		return name + "@" + organization;
	}
}
