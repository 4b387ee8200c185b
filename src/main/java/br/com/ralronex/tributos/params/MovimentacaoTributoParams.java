/*
 * Lombok @Data bean whose three properties are sent as same-named query parameters.
 */
package br.com.ralronex.tributos.params;

import java.time.LocalDate;

import lombok.Data;

@Data
public class MovimentacaoTributoParams {

	private Long entidade;
	private LocalDate dataInicial;
	private LocalDate dataFinal;

}
