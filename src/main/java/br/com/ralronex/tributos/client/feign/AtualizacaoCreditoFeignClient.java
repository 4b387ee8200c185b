/*
 * Feign client that returns the AtualizacaoCreditoDTO records of one entity within a date range
 * from the tributos service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.simam.AtualizacaoCreditoDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same base URL rule as the other clients in this package; the distinct name gives this
 * client its own Feign context.
 */
@FeignClient(name = "atualizacao-credito", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface AtualizacaoCreditoFeignClient {

	/**
	 * Maps the response body to a list, filtered by the entidade, dataInicial and dataFinal query
	 * parameters.
	 */
	@GetMapping("/api/atualizacao-credito")
	List<AtualizacaoCreditoDTO> findAtualizacaoCredito(@RequestParam("entidade") Long entidadeId,
													   @RequestParam("dataInicial") LocalDate dataInicial,
													   @RequestParam("dataFinal") LocalDate dataFinal);

}
