/*
 * Feign client with two lookups that take the same arguments, an entity id and a date range. One
 * lookup returns DiarioArrecadacaoDTO records. The other reads the /estorno subpath and returns
 * DiarioArrecadacaoEstornoDTO records.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.diarioarrecadacao.DiarioArrecadacaoDTO;
import br.com.ralronex.tributos.dto.diarioarrecadacao.DiarioArrecadacaoEstornoDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Both methods resolve against one base URL: tributos-host, or a local default, followed by
 * /tributos-api.
 */
@FeignClient(name = "diario-arrecadacao", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface DiarioArrecadacaoFeignClient {

	/**
	 * Returns the diario-arrecadacao records for the entity, filtered by dataInicial and
	 * dataFinal.
	 */
	@GetMapping("/api/diario-arrecadacao")
	List<DiarioArrecadacaoDTO> findAllDiariosArrecadacao(@RequestParam("entidade") Long entidadeId,
														 @RequestParam("dataInicial") LocalDate dataInicial,
														 @RequestParam("dataFinal") LocalDate dataFinal);

	/**
	 * Takes the same three query parameters as the method above, but reads the estorno subpath and
	 * maps its response to a different DTO type.
	 */
	@GetMapping("/api/diario-arrecadacao/estorno")
	List<DiarioArrecadacaoEstornoDTO> findAllDiariosArrecadacaoEstornos(@RequestParam("entidade") Long entidadeId,
																		@RequestParam("dataInicial") LocalDate dataInicial,
																		@RequestParam("dataFinal") LocalDate dataFinal);

}
