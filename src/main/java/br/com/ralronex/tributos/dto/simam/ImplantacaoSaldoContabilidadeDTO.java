/*
 * Lombok @Data bean: Long contribuinte, tributo and BigDecimal valor, with no date.
 */
package br.com.ralronex.tributos.dto.simam;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ImplantacaoSaldoContabilidadeDTO {

	private Long contribuinte;
	private String tributo;
	private BigDecimal valor;

}
