/*
 * Feign client that returns the ArrecadacaoCreditoDTO records of one entity within a date range
 * from the tributos service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.simam.ArrecadacaoCreditoDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL is the tributos-host property, or a local default when that property is unset,
 * followed by the /tributos-api prefix that every client here shares.
 */
@FeignClient(name = "arrecadacao-credito", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface ArrecadacaoCreditoFeignClient {

	/**
	 * The entity id and both dates are sent as the entidade, dataInicial and dataFinal query
	 * parameters.
	 */
	@GetMapping("/api/arrecadacao-credito")
	List<ArrecadacaoCreditoDTO> findArrecadacaoCredito(@RequestParam("entidade") Long entidadeId,
													   @RequestParam("dataInicial") LocalDate dataInicial,
													   @RequestParam("dataFinal") LocalDate dataFinal);

}
