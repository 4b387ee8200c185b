/*
 * Feign client for the simam-implantacao-saldo endpoints. Both methods take an entity id and an
 * exercicio id rather than a date range. One returns the ungrouped
 * ImplantacaoSaldoContabilidadeDTO rows; the other reads the /grouped subpath and returns
 * ImplantacaoSaldoContabilidadeGroupedDTO rows.
 */
package br.com.ralronex.tributos.client.feign;

import br.com.ralronex.tributos.dto.simam.ImplantacaoSaldoContabilidadeDTO;
import br.com.ralronex.tributos.dto.simam.ImplantacaoSaldoContabilidadeGroupedDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the tributos-host base URL, with a local default, and the /tributos-api prefix with the
 * other clients.
 */
@FeignClient(name = "implantacao-saldo", url = "${tributos-host:http://localhost:8761}/tributos-api")
public interface ImplantacaoSaldoFeignClient {

	/**
	 * Sends the entidade and exercicio query parameters and maps the response to a list of
	 * ungrouped rows.
	 */
	@GetMapping("/api/simam-implantacao-saldo")
	List<ImplantacaoSaldoContabilidadeDTO> getDadosImplantacao(@RequestParam("entidade") Long entidadeId,
															   @RequestParam("exercicio") Long exercicioId);

	/**
	 * Takes the same two parameters as the method above, but reads the grouped variant of the
	 * endpoint and returns a different row type.
	 */
	@GetMapping("/api/simam-implantacao-saldo/grouped")
	List<ImplantacaoSaldoContabilidadeGroupedDTO> findDadosContabilidadeGrouped(@RequestParam("entidade") Long entidadeId,
																				@RequestParam("exercicio") Long exercicioId);

}
