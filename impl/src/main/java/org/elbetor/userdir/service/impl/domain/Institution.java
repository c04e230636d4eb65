/*
 * JPA entity for the institution table. Its integer key is generated by the database's identity
 * column and stored in column idinstitution; code and name map by default to columns of the same
 * names.
 */
package org.elbetor.userdir.service.impl.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "institution")
public class Institution {

	/**
	 * With IDENTITY the id exists only after the insert, so a new entity holds null until it is
	 * saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "idinstitution")
	private Integer idEntity;

	private String code;

	private String name;

	public Integer getIdEntity() {
		return idEntity;
	}

	public void setIdEntity(Integer idEntity) {
		this.idEntity = idEntity;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
