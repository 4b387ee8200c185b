/*
 * Feign client that returns the LancamentoCreditoDTO records of one entity within a date range
 * from the tributos service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.simam.LancamentoCreditoDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The host comes from tributos-host, with a local default, and /tributos-api is added before the
 * endpoint path.
 */
@FeignClient(name = "lancamento-credito", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface LancamentoCreditoFeignClient {

	/**
	 * Sends the entity id and both dates as the entidade, dataInicial and dataFinal query
	 * parameters.
	 */
	@GetMapping("/api/lancamento-credito")
	List<LancamentoCreditoDTO> findLancamentoCredito(@RequestParam("entidade") Long entidadeId,
													 @RequestParam("dataInicial") LocalDate dataInicial,
													 @RequestParam("dataFinal") LocalDate dataFinal);

}
