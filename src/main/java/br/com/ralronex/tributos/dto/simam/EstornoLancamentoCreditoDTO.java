/*
 * Lombok @Data bean of data, tributo and valor with generated accessors.
 */
package br.com.ralronex.tributos.dto.simam;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class EstornoLancamentoCreditoDTO {

	private LocalDate data;
	private String tributo;
	private BigDecimal valor;

}
