/*
 * Same three fields as DiarioArrecadacaoDTO, but a separate Lombok @Data type.
 */
package br.com.ralronex.tributos.dto.diarioarrecadacao;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class DiarioArrecadacaoEstornoDTO {

	private LocalDate data;
	private String tributo;
	private BigDecimal valor;

}
