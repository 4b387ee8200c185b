/*
 * Feign client that returns the AtualizacaoDividaAtivaDTO records of one entity within a date
 * range from the tributos service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.simam.AtualizacaoDividaAtivaDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The host comes from tributos-host with a local fallback, and the /tributos-api prefix is added
 * before each path.
 */
@FeignClient(name = "atualizacao-divida-ativa", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface AtualizacaoDividaAtivaFeignClient {

	@GetMapping("/api/atualizacao-divida-ativa")
	List<AtualizacaoDividaAtivaDTO> findAtualizacaoDividaAtiva(@RequestParam("entidade") Long entidadeId,
															   @RequestParam("dataInicial") LocalDate dataInicial,
															   @RequestParam("dataFinal") LocalDate dataFinal);

}
