/*
 * Lombok @Data bean: Long id, tributo and BigDecimal valor, with no date.
 */
package br.com.ralronex.tributos.dto.integracaocontabil;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class IntegracaoPatrimonialContabilidadeDTO {

	private Long id;
	private String tributo;
	private BigDecimal valor;

}
