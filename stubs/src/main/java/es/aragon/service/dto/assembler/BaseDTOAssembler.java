// Stand-in for the service library's DTO assembler base.
package es.aragon.service.dto.assembler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseDTOAssembler<E, D> {

	public abstract D toDTO(E source);

	public List<D> toDTOList(Collection<E> sources) {
		List<D> list = new ArrayList<D>();
		for (E source : sources) {
			list.add(toDTO(source));
		}
		return list;
	}
}
