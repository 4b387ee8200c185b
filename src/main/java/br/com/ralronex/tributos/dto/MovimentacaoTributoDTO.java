/*
 * Lombok @Data page row: a LocalDate data, a tributo and a BigDecimal valor.
 */
package br.com.ralronex.tributos.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class MovimentacaoTributoDTO {

	private LocalDate data;
	private String tributo;
	private BigDecimal valor;

}
