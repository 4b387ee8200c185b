/*
 * Lombok @Data bean; its LocalDate data is read from an ISO yyyy-MM-dd string.
 */
package br.com.ralronex.tributos.dto.integracaocontabil;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class LoteIntegracaoContabilDTO {

	private Long id;
	private LocalDate data;
	private BigDecimal valor;

}
