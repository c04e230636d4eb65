// Stand-in for the sign-in framework's authority store: reads the authority table (authority.sql).
package es.aragon.auth.impl.spring;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class AuthorityService {

	private final JdbcTemplate jdbcTemplate;

	public AuthorityService(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	public List<AuthorityDTO> getEntitiesByOrganizationId(String organizationId) {
		return jdbcTemplate.query("select username, name from authority where organization = ?",
				(rs, row) -> new AuthorityDTO(rs.getString("username"), rs.getString("name")), organizationId);
	}
}
