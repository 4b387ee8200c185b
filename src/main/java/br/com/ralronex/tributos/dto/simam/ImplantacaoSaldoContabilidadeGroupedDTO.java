/*
 * Like ImplantacaoSaldoContabilidadeDTO without contribuinte: only tributo and valor.
 */
package br.com.ralronex.tributos.dto.simam;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ImplantacaoSaldoContabilidadeGroupedDTO {

	private String tributo;
	private BigDecimal valor;

}
