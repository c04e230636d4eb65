/*
 * Converts between Institution entities and InstitutionDTOs, copying id, code and name in both
 * directions.
 */
package org.elbetor.userdir.service.impl.service.assembler;

import es.aragon.service.dto.assembler.BaseDTOAssembler;

import org.elbetor.userdir.service.impl.domain.Institution;
import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;

public class InstitutionDTOAssembler extends
		BaseDTOAssembler<Institution, InstitutionDTO> {

	@Override
	public InstitutionDTO toDTO(Institution source) {
		InstitutionDTO dto = new InstitutionDTO(source.getCode(),
				source.getName());
		dto.setIdEntity(source.getIdEntity());
		return dto;
	}

	public Institution merge(Institution destination, InstitutionDTO source) {
		// A null destination yields a new Institution, so one method serves both create and
		// update; the DTO's id, code and name overwrite the entity's values.
		if (destination == null) {
			destination = new Institution();
		}
		destination.setIdEntity(source.getIdEntity());
		destination.setCode(source.getCode());
		destination.setName(source.getName());
		return destination;
	}

}
