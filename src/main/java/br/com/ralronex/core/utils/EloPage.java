package br.com.ralronex.core.utils;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

/**
 * A Spring Data page that Jackson reads back from the JSON a page is written as; pageable is
 * rebuilt from number and size.
 */
@JsonIgnoreProperties(value = "pageable", ignoreUnknown = true)
public class EloPage<T> extends PageImpl<T> {

	/**
	 * totalPages and pageable in the JSON are ignored and recomputed; size 2 with totalElements 3
	 * gives 2 pages.
	 */
	@JsonCreator
	public EloPage(@JsonProperty("content") List<T> content, @JsonProperty("number") int number,
				   @JsonProperty("size") int size, @JsonProperty("totalElements") long totalElements) {
		// A missing size binds as 0, which PageRequest.of rejects, as it does a negative number.
		super(content, PageRequest.of(number, size), totalElements);
	}

}
