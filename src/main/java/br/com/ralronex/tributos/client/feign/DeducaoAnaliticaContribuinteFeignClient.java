/*
 * Feign client that returns the DeducaoAnaliticaContribuinteDTO records of one entity within a
 * date range from the tributos service.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.deducaoanaliticacontribuinte.DeducaoAnaliticaContribuinteDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL is built from the tributos-host property, with a local default when it is absent,
 * followed by /tributos-api.
 */
@FeignClient(name = "deducao-analitica-contribuinte", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface DeducaoAnaliticaContribuinteFeignClient {

	/**
	 * Unlike most clients here, the method name starts with findAll, but it takes the same
	 * entidade, dataInicial and dataFinal query parameters and returns a list.
	 */
	@GetMapping("/api/deducao-analitica-contribuinte")
	List<DeducaoAnaliticaContribuinteDTO> findAllDeducoesAnaliticasContribuinte(@RequestParam("entidade") Long entidadeId,
																				@RequestParam("dataInicial") LocalDate dataInicial,
																				@RequestParam("dataFinal") LocalDate dataFinal);

}
