/*
 * Lombok @Data bean: Long contribuinte, tributo, and the amount as saldo, not valor.
 */
package br.com.ralronex.tributos.dto.saldoanaliticocontribuinte;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class SaldoAnaliticoContribuinteDTO {

	private Long contribuinte;
	private String tributo;
	private BigDecimal saldo;

}
