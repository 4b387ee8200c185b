/*
 * Feign client that returns the DeducaoDividaAtivaDTO records of one entity within a date range
 * from the tributos service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.simam.DeducaoDividaAtivaDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL is the tributos-host property, or a local default, followed by /tributos-api; the
 * name keeps this client's context separate.
 */
@FeignClient(name = "deducao-divida-ativa", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface DeducaoDividaAtivaFeignClient {

	/**
	 * Sends the entity id and date range as the entidade, dataInicial and dataFinal query
	 * parameters.
	 */
	@GetMapping("/api/deducao-divida-ativa")
	List<DeducaoDividaAtivaDTO> findDeducaoDividaAtiva(@RequestParam("entidade") Long entidadeId,
													   @RequestParam("dataInicial") LocalDate dataInicial,
													   @RequestParam("dataFinal") LocalDate dataFinal);

}
