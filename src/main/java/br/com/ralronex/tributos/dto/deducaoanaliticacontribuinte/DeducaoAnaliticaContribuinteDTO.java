/*
 * Lombok @Data bean: a Long contribuinte, a LocalDate data, a tributo and a BigDecimal valor.
 */
package br.com.ralronex.tributos.dto.deducaoanaliticacontribuinte;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class DeducaoAnaliticaContribuinteDTO {

	private Long contribuinte;
	private LocalDate data;
	private String tributo;
	private BigDecimal valor;

}
