/*
 * Feign client that returns SaldoAnaliticoContribuinteDTO records for one entity up to an end
 * date, with a flag passed to the service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.saldoanaliticocontribuinte.SaldoAnaliticoContribuinteDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL is tributos-host, or a local default when it is unset, followed by the shared
 * /tributos-api prefix.
 */
@FeignClient(name = "saldo-analitico-contribuinte", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface SaldoAnaliticoContribuinteFeignClient {

	/**
	 * Unlike the range clients, this sends only dataFinal, with no start date, plus the
	 * primeiraCarga Boolean as a query parameter alongside entidade.
	 */
	@GetMapping("/api/saldo-analitico-contribuinte")
	List<SaldoAnaliticoContribuinteDTO> getSaldoAnaliticoContribuinte(@RequestParam("entidade") Long entidadeId,
																	  @RequestParam("dataFinal") LocalDate dataFinal,
																	  @RequestParam("primeiraCarga") Boolean primeiraCarga);

}
